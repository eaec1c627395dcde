/*
 * Keeps a small in-memory list of recently inserted BusinessObjects, backed by a GenericDBHelper
 * store of objects tagged by type. One shared instance loads up to limit items for the type given
 * when it is first built. Later getInstance calls only change the type used for new inserts.
 * insertObject writes to the database, skips objects whose id is already stored, and prepends to
 * the list.
 */
package com.library.managers;

import android.content.Context;
import android.text.TextUtils;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.GenericDBHelper;

import java.util.ArrayList;

public class GenericDBManger {
    private static GenericDBManger mGenericDBManager;
    private ArrayList<BusinessObject> mGenericItems = null;
    private GenericDBHelper mGenericDBHelper = null;
    private String objectType;
    private int limit = 10;

    private GenericDBManger(Context context, String objectType) {
        mGenericDBHelper = new GenericDBHelper(context);
        this.objectType = objectType;
        updateList(objectType);
    }

    /**
     * Synchronized so only one instance is built. The helper is made from the first call's
     * context, and the list is not reloaded when a different objectType is passed later.
     */
    public synchronized static GenericDBManger getInstance(Context context, String objectType) {
        if (mGenericDBManager == null) {
            mGenericDBManager = new GenericDBManger(context, objectType);
        } else {
            mGenericDBManager.objectType = objectType;
        }
        return mGenericDBManager;
    }

    /**
     * Example with limit 10: an 11-item list loses index 10 and then gets the new item prepended,
     * staying at 11. A list of 10 or fewer just grows by one.
     */
    private void rearrangeListItems(BusinessObject businessObject) {
        if (mGenericItems.size() > limit) {
            mGenericItems.remove(limit);
            mGenericItems.add(0, businessObject);
        } else {
            mGenericItems.add(0, businessObject);
        }
    }

    private void updateList(String objectType) {
        mGenericItems = mGenericDBHelper.getSerializedObjectByObjectType(objectType, limit);
    }

    /**
     * Deletes rows of the given type, which may differ from the current objectType, and empties
     * the cached list either way.
     */
    public void clearDB(String objectType) {
        mGenericDBHelper.deleteObjectsByType(objectType);
        mGenericItems = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes made by callers alter the manager's state.
     */
    public ArrayList<BusinessObject> getAllObjects() {
        if (mGenericItems == null) {
            mGenericItems = new ArrayList<>();
        }
        return mGenericItems;
    }

    /**
     * A null or empty id skips the duplicate check, so such objects are always inserted.
     */
    public void insertObject(BusinessObject businessObject) {
        if (businessObject == null) {
            return;
        }
        if (!TextUtils.isEmpty(businessObject.getId())) {
            Object serializedObject = mGenericDBHelper.getSerializedObjectByPrimeryKey(businessObject.getId());
            if (serializedObject != null) {
                return;
            }
        }
        mGenericDBHelper.insertObject(objectType, businessObject);
        if (mGenericItems == null) {
            mGenericItems = new ArrayList<>();
        }
        rearrangeListItems(businessObject);
    }

    public enum BusinessObjectType {
        NEWS, PHOTO, VIDEO, MOVIEW_REVIEW
    }
}
