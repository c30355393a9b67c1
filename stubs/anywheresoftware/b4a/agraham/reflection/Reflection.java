// Stand-in for the app compiler's reflection library: fields and methods of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetActivity(BA ba) { return ba.getActivity(); }

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    /**
     * Only int and float arguments are parsed here; for "java.lang.boolean", "java.lang.long" or
     * "java.lang.double" the string itself is passed on, unlike the library, which converts those
     * types too.
     */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = toClass(type);
        Object value = c == float.class ? (Object) Float.parseFloat(arg) : c == int.class ? (Object) Integer.parseInt(arg) : arg;
        return RunMethod4(method, new Object[]{value}, new String[]{type});
    }

    /** Calls method on Target; types names the parameter classes ("java.lang.int" etc. are primitives). */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) classes[i] = toClass(types[i]);
        Method m = findMethod(Target.getClass(), method, classes);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    private static Method findMethod(Class<?> c, String name, Class<?>[] classes) throws NoSuchMethodException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                return k.getDeclaredMethod(name, classes);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return c.getMethod(name, classes);
    }

    private static Class<?> toClass(String type) throws ClassNotFoundException {
        switch (type) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.long": return long.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(type);
        }
    }
}
