// Stand-in for android.arch.lifecycle 1.1.1, not served here: only the members the support library calls.
package android.arch.lifecycle;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "android.arch.lifecycle.ViewModelProvider.DefaultKey";

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public static class NewInstanceFactory implements Factory {
        @Override public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // An exception from the constructor arrives wrapped in RuntimeException here; the
                // library's Class.newInstance rethrows it unwrapped.
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private final Factory factory;
    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) { this(owner.getViewModelStore(), factory); }

    public ViewModelProvider(ViewModelStore store, Factory factory) { this.store = store; this.factory = factory; }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        return get(DEFAULT_KEY + ":" + name, modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel vm = store.get(key);
        if (modelClass.isInstance(vm)) return (T) vm;
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
