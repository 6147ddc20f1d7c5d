/*
 * Intent that, when built, stores the launching activity's activityName under the
 * "ParamOriginScreen" extra, so the target screen can read where it was opened from.
 */
package br.com.norrorex.makaduevento.base

import android.content.Context
import android.content.Intent

class BaseIntent<out T : BaseActivity>(packageContext:Context, cls: Class<*>, val t: T) :  Intent(packageContext, cls) {

    init {
        initBundle(t)
    }

    private fun initBundle(t: T) {
        putExtra("ParamOriginScreen", t.activityName())
    }
}
