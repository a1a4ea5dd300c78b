/*
 * Declares the database type that exposes the network log DAO.
 */
package com.lorvodex.xhs.develop.net.store;

import com.lorvodex.xhs.xhsstorage.XhsDatabase;

public abstract class NetLogDataBase extends XhsDatabase {
    public abstract INetLogDao getNetLogDao();
}
