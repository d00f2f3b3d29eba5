package com.fenmezo.api.interfaces;

/**
 * reset empties the list behind the iterator rather than rewinding it.
 */
public interface IIterator 
{
     public boolean hasNext();
     
     public Object  getNext();
     
     public void    reset();
}
