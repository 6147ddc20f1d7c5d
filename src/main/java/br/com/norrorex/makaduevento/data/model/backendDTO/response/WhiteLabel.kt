/*
 * Shared constants: a WHITELABEL key and three numeric type codes.
 */
package br.com.norrorex.makaduevento.data.model.backendDTO.response

const val WHITELABEL = "WHITELABEL"
const val TYPE_EVENT = 1
const val TYPE_ENTITY = 2
const val TYPE_COMERCIAL = 3
