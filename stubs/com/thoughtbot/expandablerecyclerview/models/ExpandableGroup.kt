// Stand-in for ExpandableRecyclerView 1.4 (com.thoughtbot.expandablerecyclerview), not served here: only the members the app calls.
package com.thoughtbot.expandablerecyclerview.models

import android.os.Parcelable

open class ExpandableGroup<out T : Parcelable>(val title: String, val items: List<T>)
