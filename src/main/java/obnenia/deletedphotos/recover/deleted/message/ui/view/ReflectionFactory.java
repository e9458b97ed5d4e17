/*
 * Static front for reflection objects. Each method forwards to the single BaseReflectionFactory
 * chosen when the class loads. The static initializer tries to instantiate a class by name. If
 * that class is missing, is not a BaseReflectionFactory or cannot be instantiated, it falls back
 * to a plain BaseReflectionFactory, so factory is never null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collections;

public class ReflectionFactory {
    public static final BaseReflectionFactory factory;
    public static final KClassRef[] emptyArray;

    public ReflectionFactory() {
    }

    public static KClassRef getOrCreateKotlinClass(Class cls) {
        return factory.createKotlinClass(cls);
    }

    public static KFunctionRef functionRef(FunctionRef function) {
        return factory.function(function);
    }

    public static KMutablePropertyRef propertyRef(MutablePropertyRef mutablePropertyReference0) {
        return factory.mutableProperty0(mutablePropertyReference0);
    }

    public static KTypeRef typeOf(Class cls) {
        // Builds a type from the class's KClassRef with an empty argument list and false as the
        // final flag.
        return factory.typeOf(getOrCreateKotlinClass(cls), Collections.emptyList(), false);
    }

    static {
        // Prefer the full reflection implementation when it is bundled
        BaseReflectionFactory implementation = null;
        try {
            // Only the four listed exceptions fall back. Any other exception from the
            // instantiation escapes the initializer and fails loading of this class.
            implementation = (BaseReflectionFactory) Class.forName("obnenia.deletedphotos.recover.deleted.message.ui.view.ae2").newInstance();
        }
        catch (ClassCastException ignored) {
        }
        catch (ClassNotFoundException ignored) {
        }
        catch (InstantiationException ignored) {
        }
        catch (IllegalAccessException ignored) {
        }
        if (implementation == null) {
            implementation = new BaseReflectionFactory();
        }
        factory = implementation;
        // Shared zero-length array, created once in the initializer.
        emptyArray = new KClassRef[0];
    }
}
