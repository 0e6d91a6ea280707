/* Stand-in for the B4A runtime's JavaObject, written for this project from its callers: calls by real reflection. */
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	/** The named field of the object, declared in its class or a superclass, private or not. */
	public static Object field(Object target, String name) throws Exception {
		for (Class<?> c = target.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null)
					throw e;
			}
		}
	}

	public Object GetField(String name) throws Exception {
		return field(getObject(), name);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] params = args == null ? new Object[0] : args;
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			boolean fits = m.getName().equals(name) && types.length == params.length;
			for (int i = 0; fits && i < types.length; i++)
				fits = params[i] == null || MethodType.methodType(types[i]).wrap().returnType().isInstance(params[i]);
			if (fits)
				return m.invoke(getObject(), params);
		}
		throw new NoSuchMethodException(name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		return ConvertToWrapper(new JavaObject(), RunMethod(name, args));
	}
}
