/*
 * View contract that exposes a Context and receives a presenter of type T.
 */
package br.com.norrorex.makaduevento.base

import android.content.Context

interface BaseActivityViewContract<T> {
    fun returnContext(): Context
    fun setPresenter(presenter: T)
}
