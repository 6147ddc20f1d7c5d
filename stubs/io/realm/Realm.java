// Stands in for Realm Java's io.realm.Realm: one in-memory store per process, objects kept as handed in
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements java.io.Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static final Set<Class<?>> touched = new HashSet<>();
    // {owner Realm, RealmResults, RealmChangeListener}
    private static final List<Object[]> listeners = new ArrayList<>();

    private boolean closed;

    /**
     * Each call returns a new instance over one static store shared by the whole process, unlike
     * Realm, which hands out a reference-counted instance per thread and needs Realm.init first.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Test hook: empties the store and drops every change listener. */
    public static void reset() {
        store.clear();
        touched.clear();
        listeners.clear();
    }

    public void close() {
        removeAllChangeListeners();
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // A transaction that throws keeps its writes here, unlike Realm, which cancels the
        // transaction and rolls the writes back before rethrowing.
        transaction.execute(this);
        commitTransaction();
    }

    public void beginTransaction() {
    }

    // Tells the listeners of the classes written; a transaction that wrote none changed stored objects in place
    public void commitTransaction() {
        boolean all = touched.isEmpty();
        Set<Class<?>> classes = new HashSet<>(touched);
        touched.clear();
        for (Object[] entry : new ArrayList<>(listeners)) {
            RealmResults<?> results = (RealmResults<?>) entry[1];
            if (listeners.contains(entry) && (all || classes.contains(results.query.clazz))) {
                notify((RealmChangeListener) entry[2], results.query.findAll());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void notify(RealmChangeListener listener, Object results) {
        listener.onChange(results);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        put(object, new IdentityHashMap<>());
        // The caller's own object is stored and returned, unlike Realm, which stores a copy and
        // returns a managed object.
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) copyToRealmOrUpdate(object);
    }

    // A detached (shallow) copy
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        try {
            // Realm's copyFromRealm also copies linked objects, and it throws on an unmanaged
            // object.
            return (E) ((RealmObject) object).clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        table(clazz).clear();
        touched.add(clazz);
    }

    public void removeAllChangeListeners() {
        listeners.removeIf(entry -> entry[0] == this);
    }

    void addListener(RealmResults<?> results, RealmChangeListener<?> listener) {
        listeners.add(new Object[]{this, results, listener});
    }

    static List<Object> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static void remove(Object object) {
        table(object.getClass()).removeIf(stored -> stored == object);
        touched.add(object.getClass());
    }

    // Stores the object (replacing the one with its @PrimaryKey, if the class has one) and, as Realm does, the objects it links to
    private static void put(Object object, Map<Object, Object> seen) {
        if (object == null || seen.put(object, object) != null) return;
        List<Object> table = table(object.getClass());
        Field key = null;
        for (Field f : fields(object.getClass())) {
            if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) key = f;
        }
        int index = -1;
        for (int i = 0; i < table.size(); i++) {
            // Objects of a class with no @PrimaryKey are only ever appended here, whereas Realm's
            // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
            if (table.get(i) == object || (key != null && Objects.equals(get(key, table.get(i)), get(key, object)))) index = i;
        }
        if (index >= 0) table.set(index, object);
        else table.add(object);
        touched.add(object.getClass());
        for (Field f : fields(object.getClass())) {
            Object value = get(f, object);
            if (value instanceof RealmModel) put(value, seen);
            if (value instanceof RealmList) for (Object item : (RealmList<?>) value) put(item, seen);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // Values at a field path such as "mediaType.id" or "categories.category" (every element of a list)
    static List<Object> values(Object object, String path) {
        List<Object> out = new ArrayList<>();
        collect(object, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object object, String[] names, int i, List<Object> out) {
        if (object instanceof List) {
            for (Object item : (List<?>) object) collect(item, names, i, out);
        } else if (i == names.length) {
            out.add(object);
        } else if (object != null) {
            Field field = null;
            for (Field f : fields(object.getClass())) if (f.getName().equals(names[i])) field = f;
            if (field == null) throw new IllegalArgumentException("Invalid field name: '" + names[i] + "'");
            collect(get(field, object), names, i + 1, out);
        }
    }
}
