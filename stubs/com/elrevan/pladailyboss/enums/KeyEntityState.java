// Stand-in for the Daily Boss mod's key state.
package com.elrevan.pladailyboss.enums;

public enum KeyEntityState {
    NORMAL, DISABLED, DISAPPEARED
}
