/*
 * Generic data access contract keyed by entity class and serializable id: list, fetch, save and
 * remove.
 */
package com.util.dao;

import java.io.Serializable;
import java.util.List;

public interface DAO 
{
    List getObjects(Class clazz); 

    Object getObject(Class bo, Serializable id); 
    
    void saveObject(Object object); 
    
    void removeObject(Class bo, Serializable id);
}
