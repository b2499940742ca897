/*
 * Dagger injector for SlotMachineDialog whose static method writes a UrlProcessor directly into
 * the dialog's urlProcessor field, so that field cannot be private.
 */
package com.solrolor.slotmachine;

import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class SlotMachineDialog_MembersInjector implements MembersInjector<SlotMachineDialog> {
  public SlotMachineDialog_MembersInjector() {
  }

  public static void injectUrlProcessor(SlotMachineDialog instance, UrlProcessor urlProcessor) {
    instance.urlProcessor = urlProcessor;
  }
}
