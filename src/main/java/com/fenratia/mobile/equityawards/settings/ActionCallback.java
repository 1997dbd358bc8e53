package com.fenratia.mobile.equityawards.settings;

/**
 * 
 * ActionCallback is an interface for running an action.
 *
 */
public interface ActionCallback
{
  /**
   * Runs the action.
   */
  void execute();
}
