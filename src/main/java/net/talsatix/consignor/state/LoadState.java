package net.talsatix.consignor.state;

/**
 * Maps each load state to a distinct int code returned by getState.
 */
public enum LoadState {
    LOADING(0x2B2), SUCCESS(0xBD), EMPTY(0x25E), ERROR(0x19A);

    int state;

    LoadState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
