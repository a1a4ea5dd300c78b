/*
 * Storage contract: insert a NetRecord, observe one by id as a Flowable, and load BriefNetRecord
 * lists between two timestamps as a Single.
 */
package com.lorvodex.xhs.develop.net.store;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface INetLogDao {
    void insert(NetRecord netRecord);

    Flowable<NetRecord> queryRecordInfoById(long id);

    Single<List<BriefNetRecord>> queryRecordByTimestampDesc(long since, long until);
}
