/*
 * Declares an interface with no methods, so it adds no behaviour.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

public interface ThemeCallback {
}
