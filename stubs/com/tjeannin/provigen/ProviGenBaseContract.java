// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: base of every table
// contract, giving the _id primary key column.
package com.tjeannin.provigen;

import com.tjeannin.provigen.annotation.Column;

public interface ProviGenBaseContract {

    @Column(Column.Type.INTEGER)
    String _ID = "_id";
}
