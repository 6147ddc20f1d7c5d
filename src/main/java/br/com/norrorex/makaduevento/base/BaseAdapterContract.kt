/*
 * Contract for adapters whose shown items are replaced through updateItems.
 */
package br.com.norrorex.makaduevento.base

interface BaseAdapterContract<T> {
    fun updateItems(items: List<T>)
}
