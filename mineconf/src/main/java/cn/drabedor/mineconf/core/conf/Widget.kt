/*
 * Lists the editor kinds a Conf can ask for; the pane assigns INPUT when none is set.
 */
package cn.drabedor.mineconf.core.conf

enum class Widget {
    INPUT,
    CHECKBOX,
    RADIO,
    COMBO,
    DRAG,
    SLIDER,
    COLOR_EDIT,
    COLOR_PICKER,
}
