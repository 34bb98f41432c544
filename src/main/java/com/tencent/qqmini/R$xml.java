/*
 * Holds two XML resource ids, assigned in the static initializer, so callers read them at runtime.
 */
package com.tencent.qqmini;

public final class R$xml {
  public static final int mini_game_export_log_file;
  
  public static final int mini_sdk_permissions;
  
  private R$xml() {}
  
  static {
    mini_game_export_log_file = 2131951624;
    mini_sdk_permissions = 2131951625;
  }
}
