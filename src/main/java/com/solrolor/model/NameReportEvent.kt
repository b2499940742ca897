/*
 * Report event of type APP_EVENT that carries a name.
 */
package com.solrolor.model

import com.solrolor.report.model.Event

class NameReportEvent(private val name: String) : Event("APP_EVENT")
