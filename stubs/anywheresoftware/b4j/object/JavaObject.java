// Stand-in for the app compiler's runtime: calls methods and reads fields of any object, or of a class, by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    private boolean isStatic;

    /** Wraps the class itself: the members used next are its static ones. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        isStatic = true;
    }

    private Class<?> type() { return isStatic ? (Class<?>) getObject() : getObject().getClass(); }

    private Object target() { return isStatic ? null : getObject(); }

    public Object GetField(String field) throws Exception { return type().getField(field).get(target()); }

    /** Calls the public method with this name whose parameters take args (boxed numbers go to primitives). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : type().getMethods()) {
            if (m.getName().equals(method) && accepts(m.getParameterTypes(), a)) return m.invoke(target(), a);
        }
        throw new NoSuchMethodException(method);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive() ? args[i] == null : args[i] != null && !types[i].isInstance(args[i])) return false;
        }
        return true;
    }
}
