/*
 * Screen commands the activity observes; CloseScreen makes it finish itself.
 */
package com.solrolor.pickschool

sealed class PickSchoolUiEvent {
    object CloseScreen: PickSchoolUiEvent()
}
