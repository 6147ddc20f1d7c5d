// Stands in for Realm Java's io.realm.RealmObject: base class of the models
package io.realm;

public abstract class RealmObject implements RealmModel, Cloneable {

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
