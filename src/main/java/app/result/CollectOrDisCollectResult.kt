/*
 * Carries a collect or uncollect outcome: a type string and a mutable error message.
 */
package app.result

data class CollectOrDisCollectResult(val type: String?, var errMsg: String?) {

}
