// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: collects
// where(...) clauses, joined with AND, and their arguments as strings.
package com.getbase.android.db.provider;

import java.util.ArrayList;
import java.util.List;

public final class Selection {

    private final StringBuilder selection = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public void append(String clause, Object... clauseArgs) {
        if (clause == null || clause.isEmpty()) {
            return;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append('(').append(clause).append(')');
        if (clauseArgs != null) {
            for (Object arg : clauseArgs) {
                args.add(arg == null ? null : String.valueOf(arg));
            }
        }
    }

    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }
}
