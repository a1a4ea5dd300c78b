/*
 * Wraps an object together with the class used to look up its members, so field reads can be
 * chained: wrap an object, call field by name to get a wrapper of that field's value, and end with
 * get. Lookup tries public fields first, then declared fields up the superclass chain, and makes
 * non-public members accessible. Equality and hashing follow the wrapped object, not its type.
 */
package com.lorvodex.utils.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

public final class ReflectUtils
{
  public final Object object;
  public final Class<?> type;

  public ReflectUtils(Class<?> type, Object object)
  {
    this.type = type;
    this.object = object;
  }

  /**
   * Public members of public classes are returned untouched; anything else is made accessible only
   * if it is not already, and null passes through.
   */
  public final <T extends AccessibleObject> T makeAccessible(T accessible)
  {
    if (accessible == null) {
      return null;
    }
    if (((accessible instanceof Member)) && (Modifier.isPublic(((Member)accessible).getModifiers())) && (Modifier.isPublic(((Member)accessible).getDeclaringClass().getModifiers()))) {
      return accessible;
    }
    if (!accessible.isAccessible()) {
      accessible.setAccessible(true);
    }
    return accessible;
  }

  /**
   * A null object gets Object as its type.
   */
  public static ReflectUtils wrap(Object object)
      throws ReflectException
  {
    Class<?> objectClass;
    if (object == null) {
      objectClass = Object.class;
    } else {
      objectClass = object.getClass();
    }
    return new ReflectUtils(objectClass, object);
  }

  /**
   * The new wrapper's type is the field's declared type, not the runtime class of its value; for
   * example, a field declared as Object that holds a String chains to lookups on Object.
   */
  public ReflectUtils field(String name)
  {
    try
    {
      Field field = getAccessibleField(name);
      return new ReflectUtils(field.getType(), field.get(this.object));
    }
    catch (IllegalAccessException e)
    {
      throw new ReflectException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get()
  {
    return (T) this.object;
  }

  public final Class<?> getType()
  {
    return this.type;
  }

  @Override
  public boolean equals(Object other)
  {
    // Only the wrapped objects are compared, so two wrappers of the same object with different
    // types are equal.
    return ((other instanceof ReflectUtils)) && (this.object == null ? ((ReflectUtils)other).object == null : this.object.equals(((ReflectUtils)other).get()));
  }

  /**
   * getField also finds inherited public fields; for other fields getDeclaredField is tried class
   * by class, and the first NoSuchFieldException becomes the cause when the chain runs out.
   */
  public final Field findField(String name)
  {
    Class<?> current = getType();
    try
    {
      return makeAccessible(current.getField(name));
    }
    catch (NoSuchFieldException e)
    {
      // not a public field: search declared fields up the class hierarchy
      while (true)
      {
        try
        {
          return makeAccessible(current.getDeclaredField(name));
        }
        catch (NoSuchFieldException ignored)
        {
          current = current.getSuperclass();
          if (current == null) {
            throw new ReflectException(e);
          }
        }
      }
    }
  }

  public final Field getAccessibleField(String name)
      throws IllegalAccessException
  {
    Field field = findField(name);
    // Non-final fields are returned untouched.
    if ((field.getModifiers() & Modifier.FINAL) != Modifier.FINAL) {
      return field;
    }
    // clear the final modifier so the field can be written
    try
    {
      // Writes the modifiers field inside java.lang.reflect.Field; on a runtime without that
      // field, the field is returned unchanged.
      Field modifiersField = Field.class.getDeclaredField("modifiers");
      modifiersField.setAccessible(true);
      modifiersField.setInt(field, field.getModifiers() & 0xFFFFFFEF);
      return field;
    }
    catch (NoSuchFieldException e)
    {
      return field;
    }
  }

  @Override
  public int hashCode()
  {
    return this.object == null ? 0 : this.object.hashCode();
  }

  @Override
  public String toString()
  {
    return String.valueOf(this.object);
  }

  public static class ReflectException
      extends RuntimeException
  {
    public static final long serialVersionUID = 858774075258496016L;

    public ReflectException(String message)
    {
      super(message);
    }

    public ReflectException(String message, Throwable cause)
    {
      super(message, cause);
    }

    public ReflectException(Throwable cause)
    {
      super(cause);
    }
  }
}
