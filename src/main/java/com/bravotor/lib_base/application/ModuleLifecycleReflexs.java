/*
 * Holds the fully qualified names of the module-init classes, base first and main second, in one
 * public array.
 */
package com.bravotor.lib_base.application;

public class ModuleLifecycleReflexs {
  private static final String MainInit = "com.bravotor.wallpaper_greenmango.application.MainModuleInit";
  private static final String BaseInit = "com.bravotor.lib_base.application.BaseModuleInit";

  public static String []initModuleNames ={BaseInit, MainInit};
}
