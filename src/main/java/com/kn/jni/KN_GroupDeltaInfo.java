/*
 * Wraps a native record that describes a change to a group: counts, identifiers, an attribute and
 * an untyped list of deltas. Each accessor forwards the stored address and this object to
 * CdeApiJNI. Enum fields cross as integers, using swigValue on the way in and
 * KN_GRP_ATTR_TYPE.swigToEnum on the way out. Ownership follows the constructor used: the
 * no-argument constructor owns the record, and the public pointer constructor takes the flag from
 * its caller.
 */
package com.kn.jni;

public class KN_GroupDeltaInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public KN_GroupDeltaInfo(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_GroupDeltaInfo obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_GroupDeltaInfo(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public void setChangeType(char value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_ChangeType_set(this.swigCPtr, this, value);
  }
  
  public int getChangeType()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_ChangeType_get(this.swigCPtr, this);
  }
  
  public void setGroupPriviledge(char value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_groupPriviledge_set(this.swigCPtr, this, value);
  }
  
  public int getGroupPriviledge()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_groupPriviledge_get(this.swigCPtr, this);
  }
  
  public void setNumberOfElemet(int value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_NumberOfElemet_set(this.swigCPtr, this, value);
  }
  
  public int getNumberOfElemet()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_NumberOfElemet_get(this.swigCPtr, this);
  }
  
  public void setGroupMemberCount(int value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_groupMemberCount_set(this.swigCPtr, this, value);
  }
  
  public int getGroupMemberCount()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_groupMemberCount_get(this.swigCPtr, this);
  }
  
  public void setGrpAttr(KN_GRP_ATTR_TYPE value)
  {
    // A null value throws NullPointerException before any native call, because swigValue is called
    // on it.
    CdeApiJNI.KN_GroupDeltaInfo_grpAttr_set(this.swigCPtr, this, value.swigValue());
  }
  
  public KN_GRP_ATTR_TYPE getGrpAttr()
  {
    // An attribute code outside 0 to 2 read from native memory makes swigToEnum throw
    // IllegalArgumentException.
    return KN_GRP_ATTR_TYPE.swigToEnum(CdeApiJNI.KN_GroupDeltaInfo_grpAttr_get(this.swigCPtr, this));
  }
  
  public void setGroupId(String value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_groupId_set(this.swigCPtr, this, value);
  }
  
  public String getGroupId()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_groupId_get(this.swigCPtr, this);
  }
  
  public void setGroupName(String value)
  {
    CdeApiJNI.KN_GroupDeltaInfo_groupName_set(this.swigCPtr, this, value);
  }
  
  public String getGroupName()
  {
    return CdeApiJNI.KN_GroupDeltaInfo_groupName_get(this.swigCPtr, this);
  }
  
  public void setDeltaList(SWIGTYPE_p_void value)
  {
    // The list is passed as a bare address, with null becoming 0, so its element type is never
    // checked on the Java side.
    CdeApiJNI.KN_GroupDeltaInfo_deltaList_set(this.swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }
  
  public SWIGTYPE_p_void getDeltaList()
  {
    long cPtr = CdeApiJNI.KN_GroupDeltaInfo_deltaList_get(this.swigCPtr, this);
    // The returned wrapper does not own the list, so dropping it frees nothing.
    return cPtr == 0L ? null : new SWIGTYPE_p_void(cPtr, false);
  }
  
  public int getSizeOfDeltaInfoStruct()
  {
    // Read-only here: it reads the native SizeOfDeltaStruct field and has no matching setter.
    return CdeApiJNI.KN_GroupDeltaInfo_SizeOfDeltaStruct_get(this.swigCPtr, this);
  }
  
  public KN_GroupDeltaInfo()
  {
    this(CdeApiJNI.new_KN_GroupDeltaInfo(), true);
  }
}
