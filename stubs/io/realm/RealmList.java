// Stand-in for Realm (its native core loads on Android alone): a model's list field.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
