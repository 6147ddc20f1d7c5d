/*
 * Abstract base activity whose subclasses supply activityName and hasBackButton. hasBackButton
 * controls both how the action bar is set up and how menu selections are handled.
 */
package br.com.norrorex.makaduevento.base

import android.os.Bundle
import android.os.PersistableBundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import br.com.norrorex.makaduevento.R

abstract class BaseActivity : AppCompatActivity() {
    lateinit var theme: String

    fun currentTheme(): String {
        return "default"
    }

    abstract fun activityName(): String

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // A theme is set only when currentTheme returns "cbcEnf". Any other value leaves the theme
        // unchanged.
        when (currentTheme()) {
            "cbcEnf" -> setTheme(R.style.AppTheme_CBCEnf)
        }
    }

    fun setActionBarBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(hasBackButton())
        supportActionBar?.setDisplayShowTitleEnabled(hasBackButton())
        // The custom white left arrow replaces the default up indicator only when a back button is
        // shown.
        if (hasBackButton()) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_white_24dp)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While a back button is shown, this method returns true for every item, even items passed
        // to super. Only the home item calls onBackPressed.
        if (hasBackButton()) {
            when (item.itemId) {
                android.R.id.home -> onBackPressed()
                else -> {
                    super.onOptionsItemSelected(item)
                }
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }


    }

    abstract fun hasBackButton(): Boolean
}
