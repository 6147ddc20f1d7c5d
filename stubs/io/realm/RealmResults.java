// Stands in for Realm Java's io.realm.RealmResults: a snapshot list of a query's matches, with change listeners
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {

    final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    public RealmResults<E> sort(String field, Sort order) {
        return query.sort(field, order).findAll();
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E object : this) Realm.remove(object);
        clear();
        return any;
    }

    // Called, with the query run again, after each transaction that wrote this class
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.addListener(this, listener);
    }
}
