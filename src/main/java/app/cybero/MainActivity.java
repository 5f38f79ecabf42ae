/*
 * Declares the app's activity; it adds nothing, so Capacitor's BridgeActivity behavior runs
 * unchanged.
 */
package app.cybero;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
