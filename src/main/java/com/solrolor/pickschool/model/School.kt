/*
 * Holds one school as a value that compares equal by name.
 */
package com.solrolor.pickschool.model

data class School(val name: String)
