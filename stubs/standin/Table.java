// Stand-in for the app's servers (see StandInServer): one generic in-memory collection of rows.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rows are maps; the newest row comes first. The key field gets a counter value when absent. */
final class Table {
    final String key;
    private long next;
    final List<Map<String, Object>> rows = new ArrayList<>();

    Table(String key, long first) {
        this.key = key;
        this.next = first;
    }

    synchronized long nextId() {
        return next++;
    }

    synchronized Map<String, Object> add(Map<String, Object> row) {
        if (row.get(key) == null) {
            row.put(key, nextId());
        }
        long now = StandInServer.now();
        if (!row.containsKey("create_time")) {
            row.put("create_time", now);
        }
        row.put("update_time", now);
        rows.add(0, row);
        return row;
    }

    synchronized Map<String, Object> get(Object id) {
        if (id == null) {
            return null;
        }
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    /** The row with this key owned by uin (when uin is not 0), or a Fail with code 1. */
    Map<String, Object> need(Object id, long uin) {
        Map<String, Object> row = get(id);
        if (row == null || (uin != 0 && row.containsKey("uin") && StandInServer.num(row.get("uin")) != uin)) {
            throw new StandInServer.Fail(1, "记录不存在");
        }
        return row;
    }

    synchronized boolean remove(Object id) {
        for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
            if (String.valueOf(it.next().get(key)).equals(String.valueOf(id))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Rows whose field k equals v (compared as text); k null means all rows. */
    synchronized List<Map<String, Object>> where(String k, Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (k == null || String.valueOf(row.get(k)).equals(String.valueOf(v))) {
                out.add(row);
            }
        }
        return out;
    }

    List<Map<String, Object>> mine(long uin) {
        return where("uin", uin);
    }

    /** Copies the given params onto the row (empty values were already dropped). */
    static Map<String, Object> put(Map<String, Object> row, Map<String, String> params, String... skip) {
        outer:
        for (Map.Entry<String, String> e : params.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            row.put(e.getKey(), e.getValue());
        }
        row.put("update_time", StandInServer.now());
        return row;
    }

    static Map<String, Object> copy(Map<String, Object> row) {
        return row == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(row);
    }
}
