// Stand-in for the B4A library b4a.example.dateutils, written for this project (no registry serves it);
// not the library's code. Only the members the app calls.
package b4a.example;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
