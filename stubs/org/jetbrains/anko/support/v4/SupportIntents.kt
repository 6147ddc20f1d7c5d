// Stand-in for Anko 0.10.8 support-v4 (org.jetbrains.anko.support.v4), not served here: only the members the app calls.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import org.jetbrains.anko.startActivity

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) = requireActivity().startActivity<T>(*params)
