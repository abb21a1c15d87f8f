package com.telrozo.core.data;

import java.util.List;

/**
 * A team of the onestream feed with the ids of its default sources, stored in `onestream_team`.
 */
public class OneStreamTeam {
    private int id;
    private List<String> sourceIdList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getSourceIdList() {
        return sourceIdList;
    }

    public void setSourceIdList(List<String> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }
}
