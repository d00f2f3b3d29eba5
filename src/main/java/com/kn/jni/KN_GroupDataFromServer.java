/*
 * Wraps a native group record that has a change bit, a URI, a name and a supervisor flag. Each
 * field is read and written through CdeApiJNI using the address in swigCPtr. Other code can use
 * the public two-argument constructor to wrap an existing native record; passing false for
 * ownership leaves the freeing to that code. The no-argument constructor allocates a record that
 * delete or finalize frees once.
 */
package com.kn.jni;

public class KN_GroupDataFromServer {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public KN_GroupDataFromServer(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(KN_GroupDataFromServer obj)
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
        CdeApiJNI.delete_KN_GroupDataFromServer(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  /**
   * The single-character fields are written as char but read back through getters that return int.
   */
  public void setChangeBit(char value)
  {
    CdeApiJNI.KN_GroupDataFromServer_changeBit_set(this.swigCPtr, this, value);
  }
  
  public int getChangeBit()
  {
    return CdeApiJNI.KN_GroupDataFromServer_changeBit_get(this.swigCPtr, this);
  }
  
  public void setMUri(String value)
  {
    CdeApiJNI.KN_GroupDataFromServer_mUri_set(this.swigCPtr, this, value);
  }
  
  public String getMUri()
  {
    return CdeApiJNI.KN_GroupDataFromServer_mUri_get(this.swigCPtr, this);
  }
  
  public void setMName(String value)
  {
    CdeApiJNI.KN_GroupDataFromServer_mName_set(this.swigCPtr, this, value);
  }
  
  public String getMName()
  {
    return CdeApiJNI.KN_GroupDataFromServer_mName_get(this.swigCPtr, this);
  }
  
  public void setMSupervisor(char value)
  {
    CdeApiJNI.KN_GroupDataFromServer_mSupervisor_set(this.swigCPtr, this, value);
  }
  
  public int getMSupervisor()
  {
    return CdeApiJNI.KN_GroupDataFromServer_mSupervisor_get(this.swigCPtr, this);
  }
  
  public KN_GroupDataFromServer()
  {
    this(CdeApiJNI.new_KN_GroupDataFromServer(), true);
  }
}
