/*
 * Generic Hibernate access through getCurrentSession, which returns the session bound to the
 * transaction that the class-level @Transactional opens; setSessionFactory must be called before
 * any method.
 */
package com.util.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基于Hibernate的DAO, 每个方法在一个Spring事务中执行
 */
@Transactional
public class HibernateDAO implements DAO
{
    private SessionFactory sessionFactory;

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    private Session session() {
        return sessionFactory.getCurrentSession();
    }

    public List getObjects(Class clazz) {
        return session().createQuery("from " + clazz.getName()).list();
    }

    public Object getObject(Class bo, Serializable id) {
        return session().get(bo, id);
    }

    // 新增或修改
    public void saveObject(Object object) {
        // merge copies the object's state onto a managed instance; the argument itself does not
        // become persistent.
        session().merge(object);
    }

    public void removeObject(Class bo, Serializable id) {
        Object object = session().get(bo, id);
        // An unknown id is ignored rather than raising an error.
        if (object != null) {
            session().delete(object);
        }
    }
}
