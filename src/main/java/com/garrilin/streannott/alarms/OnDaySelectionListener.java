/*
 * Callback that DaysAdapter calls after every tick or untick, with a copy of the chosen set.
 */
package com.garrilin.streannott.alarms;

import java.util.Set;

/**
 * Told the whole set of repeat days each time a day is ticked or unticked.
 */
public interface OnDaySelectionListener {
    void daySelectionChange(Set<Day> days);
}
