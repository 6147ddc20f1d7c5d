package br.com.norrorex.makaduevento.ui.screen.mainActivity.timeline

import br.com.norrorex.makaduevento.ui.custom.components.floatingButtonMenu.MenuFloatingButtonFragment

internal object TimelineFragmentButtonFragmentInstanceClosure2 : () -> MenuFloatingButtonFragment {
    override fun invoke() = MenuFloatingButtonFragment.getInstance()
}
