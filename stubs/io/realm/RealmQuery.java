// Stands in for Realm Java's io.realm.RealmQuery: equality/in/not/or/sort conditions evaluated over the in-memory store
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    final Realm realm;
    final Class<E> clazz;
    // alternatives joined by or(), each a list of conditions that must all hold
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private boolean negateNext;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(field, list::contains);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    /**
     * Builds the list once and never refreshes it, unlike Realm Java, whose findAll results are
     * live and update themselves after later writes.
     */
    public RealmResults<E> findAll() {
        RealmQuery<E> snapshot = new RealmQuery<>(realm, clazz);
        snapshot.groups.clear();
        for (List<Predicate<Object>> group : groups) snapshot.groups.add(new ArrayList<>(group));
        snapshot.sort(sortField, sortOrder);
        RealmResults<E> results = new RealmResults<>(snapshot);
        for (Object object : Realm.table(clazz)) {
            if (groups.stream().anyMatch(group -> group.stream().allMatch(condition -> condition.test(object)))) {
                results.add(clazz.cast(object));
            }
        }
        if (sortField != null) {
            @SuppressWarnings("unchecked")
            Comparator<E> order = Comparator.comparing(o -> (Comparable<Object>) Realm.values(o, sortField).get(0),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            results.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    // A condition holds when any value at the path passes (links through lists), negated after not()
    private RealmQuery<E> add(String field, Predicate<Object> test) {
        boolean negate = negateNext;
        negateNext = false;
        groups.get(groups.size() - 1).add(o -> Realm.values(o, field).stream().anyMatch(test) != negate);
        return this;
    }
}
