/*
 * Base fragment whose subclasses inflate their layout in setView and store it in rootView, either
 * directly or through setRootView. onCreateView then returns that stored view.
 */
package br.com.norrorex.makaduevento.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseFragment : Fragment() {
    /**
     * The getter and the setRootView function get separate JVM names, so they don't clash with the
     * explicit getRootView or with the property's own setter.
     */
    @get:JvmName("rootViewProperty")
    lateinit var rootView: View
    @JvmName("setRootViewOf") fun setRootView(view: View) { rootView = view }
    open fun getRootView(): View = rootView

    abstract fun setView(inflater: LayoutInflater, container: ViewGroup?)
    abstract fun returnTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setView must assign rootView; otherwise reading this lateinit property on the next line
        // throws.
        setView(inflater, container)
        return rootView
    }
}
