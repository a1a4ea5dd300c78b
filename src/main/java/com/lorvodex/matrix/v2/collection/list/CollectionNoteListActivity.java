package com.lorvodex.matrix.v2.collection.list;

import android.app.Activity;

/**
 * A page of a feature module whose screen is not in this tree. PageRouter starts it by class
 * with the route's bundle as extras; it is declared in the manifest so that start resolves, and
 * it carries no member that the app calls.
 */
public class CollectionNoteListActivity extends Activity {
}
