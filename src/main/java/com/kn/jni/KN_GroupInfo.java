/*
 * Wraps a native group description made of name and id strings, available and total member counts
 * held as shorts, and four enumerated fields for type, status, privilege and attribute. Enum
 * setters send swigValue, and getters pass the native integer through the matching swigToEnum, so
 * every enum field round-trips through its numeric code. Instances built with the public
 * constructor own their native record and free it in delete.
 */
package com.kn.jni;

public class KN_GroupInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected KN_GroupInfo(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_GroupInfo obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    // The native free runs only when this wrapper owns the record; a borrowed wrapper just drops
    // the address.
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_GroupInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setGroupName(String value)
  {
    CdeApiJNI.KN_GroupInfo_groupName_set(this.swigCPtr, this, value);
  }
  
  public String getGroupName()
  {
    return CdeApiJNI.KN_GroupInfo_groupName_get(this.swigCPtr, this);
  }
  
  public void setGroupId(String value)
  {
    CdeApiJNI.KN_GroupInfo_groupId_set(this.swigCPtr, this, value);
  }
  
  public String getGroupId()
  {
    return CdeApiJNI.KN_GroupInfo_groupId_get(this.swigCPtr, this);
  }
  
  public void setAvailableMembers(short value)
  {
    CdeApiJNI.KN_GroupInfo_availableMembers_set(this.swigCPtr, this, value);
  }
  
  public short getAvailableMembers()
  {
    return CdeApiJNI.KN_GroupInfo_availableMembers_get(this.swigCPtr, this);
  }
  
  public void setTotalGroupMembers(short value)
  {
    CdeApiJNI.KN_GroupInfo_totalGroupMembers_set(this.swigCPtr, this, value);
  }
  
  public short getTotalGroupMembers()
  {
    return CdeApiJNI.KN_GroupInfo_totalGroupMembers_get(this.swigCPtr, this);
  }
  
  public void setGroupType(KN_GRP_TYPE value)
  {
    // A null argument fails with NullPointerException on swigValue before it reaches native code.
    CdeApiJNI.KN_GroupInfo_groupType_set(this.swigCPtr, this, value.swigValue());
  }
  
  public KN_GRP_TYPE getGroupType()
  {
    // For example, a stored 8 converts to KN_CHAT_GROUP, while a code above 9 throws
    // IllegalArgumentException.
    return KN_GRP_TYPE.swigToEnum(CdeApiJNI.KN_GroupInfo_groupType_get(this.swigCPtr, this));
  }
  
  public void setGroupStatus(KN_GRP_STATUS value)
  {
    CdeApiJNI.KN_GroupInfo_groupStatus_set(this.swigCPtr, this, value.swigValue());
  }
  
  public KN_GRP_STATUS getGroupStatus()
  {
    return KN_GRP_STATUS.swigToEnum(CdeApiJNI.KN_GroupInfo_groupStatus_get(this.swigCPtr, this));
  }
  
  public void setGroupPrivilege(KN_GROUP_PRIVILEGE value)
  {
    CdeApiJNI.KN_GroupInfo_GroupPrivilege_set(this.swigCPtr, this, value.swigValue());
  }
  
  public KN_GROUP_PRIVILEGE getGroupPrivilege()
  {
    // Privilege codes 0 to 4 map back to constants; for example, 1 becomes KN_GRP_PRI_SUPERVISOR.
    return KN_GROUP_PRIVILEGE.swigToEnum(CdeApiJNI.KN_GroupInfo_GroupPrivilege_get(this.swigCPtr, this));
  }
  
  public void setAttrType(KN_GRP_ATTR_TYPE value)
  {
    CdeApiJNI.KN_GroupInfo_attrType_set(this.swigCPtr, this, value.swigValue());
  }
  
  public KN_GRP_ATTR_TYPE getAttrType()
  {
    // Codes 0 to 2 map to KN_GRP_ATTR_NORMAL, KN_GRP_ATTR_BROADCAST and KN_GRP_ATTR_INVALID; any
    // other code throws.
    return KN_GRP_ATTR_TYPE.swigToEnum(CdeApiJNI.KN_GroupInfo_attrType_get(this.swigCPtr, this));
  }
  
  public KN_GroupInfo()
  {
    this(CdeApiJNI.new_KN_GroupInfo(), true);
  }
}
