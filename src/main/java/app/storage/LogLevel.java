/*
 * Five log severities ordered by level from 0 (V) up to 4 (E), each carrying a short symbol prefix
 * for output.
 */
package app.storage;

public enum LogLevel {
    V(0, "[💬]"),
    D(1, "[ℹ️]"),
    I(2, "[🔬]"),
    W(3, "[⚠️]"),
    E(4, "[‼️]");

    private final int level;
    private final String symbol;

    LogLevel(int level, String symbol) {
        this.level = level;
        this.symbol = symbol;
    }

    public final int getLevel() {
        return level;
    }

    public final String getSymbol() {
        return symbol;
    }
}
