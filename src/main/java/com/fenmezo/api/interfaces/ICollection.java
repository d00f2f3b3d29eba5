/*
 * Minimal collection contract with membership, size, clearing, iteration through IIterator and
 * indexed access through getItemAt.
 */
package com.fenmezo.api.interfaces;

public interface ICollection 
{
     public boolean contains(Object object);
     
     public boolean isEmpty();
     
     public int     size();
     
     public void    clear();
     
     public IIterator iterator();
     
     public Object  getItemAt(int index);
}
