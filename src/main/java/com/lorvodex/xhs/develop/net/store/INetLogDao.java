package com.lorvodex.xhs.develop.net.store;

import java.util.List;

import o.a.i_2;
import o.a.z_2;

public interface INetLogDao {
    void insert(NetRecord netRecord);

    i_2<NetRecord> queryRecordInfoById(long id);

    /**
     * Returns the brief rows the list binds. The full NetRecord is fetched by id.
     */
    z_2<List<BriefNetRecord>> queryRecordByTimestampDesc(long since, long until);
}
