/*
 * Keeps one row's coefficients, keyed by id, and supports positional reads, lookup, add,
 * overwrite, remove, scaling, negation and substitution of another row. Each node sits in the
 * parallel arrays f, h and g, chained from head i. Every traversal is capped at a steps. Adding or
 * dropping an entry adjusts the variable's m counter and calls its a or f method with the owning
 * row b.
 */
package l;

import java.util.Arrays;

// Sparse row storage: a linked list kept in parallel arrays, ordered by variable id.
public class a_2
  implements b_2.a_2
{
  /**
   * Magnitudes under 0.001 count as zero. For example, d ignores an addition of 0.0005 and drops
   * any entry whose sum lands inside that band.
   */
  private static float l = 0.001F;
  private final b_2 b;
  int a = 0;
  protected final c_2 c;
  /**
   * Capacity passed to Arrays.copyOf. It starts at 8 and doubles on each growth: 8, 16, 32.
   */
  private int d = 8;
  private i_2 e = null;
  /**
   * f holds the id in each slot, set to -1 when i frees the slot; g holds the next slot, with -1
   * ending the chain; h holds the coefficient.
   */
  private int[] f = new int[8];
  private int[] g = new int[8];
  private float[] h = new float[8];
  private int i = -1;
  /**
   * j is the allocation hint and k marks that the arrays have filled. While k is false, j simply
   * advances. Once k is true, j points at the slot i last freed, and a scan of f for -1 is the
   * fallback.
   */
  private int j = -1;
  private boolean k = false;
  
  a_2(b_2 row, c_2 cache)
  {
    this.b = row;
    this.c = cache;
  }
  
  @Override
  public i_2 a(int index)
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      if (count == index) {
        return this.c.d[this.f[current]];
      }
      current = this.g[current];
      count++;
    }
    return null;
  }
  
  @Override
  public float b(b_2 source, boolean removeFromRow)
  {
    float factor = c(source.a);
    i(source.a, removeFromRow);
    b_2.a_2 sourceVariables = source.e;
    int count = sourceVariables.getCurrentSize();
    int index = 0;
    while (index < count)
    {
      i_2 variable = sourceVariables.a(index);
      d(variable, sourceVariables.c(variable) * factor, removeFromRow);
      index++;
    }
    return factor;
  }
  
  @Override
  public final float c(i_2 variable)
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      if (this.f[current] == variable.c) {
        return this.h[current];
      }
      current = this.g[current];
      count++;
    }
    return 0.0F;
  }
  
  @Override
  public final void clear()
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      i_2 variable = this.c.d[this.f[current]];
      if (variable != null) {
        variable.f(this.b);
      }
      current = this.g[current];
      count++;
    }
    this.i = -1;
    this.j = -1;
    this.k = false;
    this.a = 0;
  }
  
  @Override
  public void d(i_2 variable, float value, boolean removeFromRow)
  {
    float epsilon = l;
    if ((value > -epsilon) && (value < epsilon)) {
      return;
    }
    int current = this.i;
    if (current == -1)
    {
      this.i = 0;
      this.h[0] = value;
      this.f[0] = variable.c;
      this.g[0] = -1;
      variable.m++;
      variable.a(this.b);
      this.a++;
      if (!this.k)
      {
        this.j++;
        if (this.j >= this.f.length)
        {
          this.k = true;
          this.j = this.f.length - 1;
        }
      }
      return;
    }
    int count = 0;
    int previous = -1;
    while ((current != -1) && (count < this.a))
    {
      int id = this.f[current];
      if (id == variable.c)
      {
        // Example: a stored 0.3 plus -0.3005 gives -0.0005, which is snapped to 0, unlinked, and
        // subtracted from the count.
        float sum = this.h[current] + value;
        if ((sum > -l) && (sum < l)) {
          sum = 0.0F;
        }
        this.h[current] = sum;
        if (sum == 0.0F)
        {
          if (current == this.i) {
            this.i = this.g[current];
          } else {
            this.g[previous] = this.g[current];
          }
          if (removeFromRow) {
            variable.f(this.b);
          }
          if (this.k) {
            this.j = current;
          }
          variable.m--;
          this.a--;
        }
        return;
      }
      // previous ends on the last node with a smaller id, which is where a new node is spliced in.
      if (id < variable.c) {
        previous = current;
      }
      current = this.g[current];
      count++;
    }
    // Slot choice: the slot after the hint while the arrays are still filling; otherwise the
    // hinted slot if its id is -1; failing both, a scan for any -1 id.
    int slot = this.j;
    if (this.k)
    {
      if (this.f[slot] != -1) {
        slot = this.f.length;
      }
    }
    else
    {
      slot++;
    }
    if ((slot >= this.f.length) && (this.a < this.f.length))
    {
      for (int index = 0; index < this.f.length; index++)
      {
        if (this.f[index] == -1)
        {
          slot = index;
          break;
        }
      }
    }
    // No free slot, so the arrays grow. With capacity 8 holding eight entries, slot becomes 8 and
    // all three arrays are copied to length 16.
    if (slot >= this.f.length)
    {
      slot = this.f.length;
      this.d *= 2;
      this.k = false;
      this.j = slot - 1;
      this.h = Arrays.copyOf(this.h, this.d);
      this.f = Arrays.copyOf(this.f, this.d);
      this.g = Arrays.copyOf(this.g, this.d);
    }
    this.f[slot] = variable.c;
    this.h[slot] = value;
    if (previous != -1)
    {
      this.g[slot] = this.g[previous];
      this.g[previous] = slot;
    }
    else
    {
      this.g[slot] = this.i;
      this.i = slot;
    }
    variable.m++;
    variable.a(this.b);
    this.a++;
    if (!this.k) {
      this.j++;
    }
    if (this.j >= this.f.length)
    {
      this.k = true;
      this.j = this.f.length - 1;
    }
  }
  
  @Override
  public void e(float divisor)
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      this.h[current] /= divisor;
      current = this.g[current];
      count++;
    }
  }
  
  @Override
  public boolean f(i_2 variable)
  {
    int current = this.i;
    if (current == -1) {
      return false;
    }
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      if (this.f[current] == variable.c) {
        return true;
      }
      current = this.g[current];
      count++;
    }
    return false;
  }
  
  @Override
  public void g()
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      this.h[current] *= -1.0F;
      current = this.g[current];
      count++;
    }
  }
  
  @Override
  public int getCurrentSize()
  {
    return this.a;
  }
  
  @Override
  public final void h(i_2 variable, float value)
  {
    if (value == 0.0F)
    {
      i(variable, true);
      return;
    }
    int current = this.i;
    if (current == -1)
    {
      this.i = 0;
      this.h[0] = value;
      this.f[0] = variable.c;
      this.g[0] = -1;
      variable.m++;
      variable.a(this.b);
      this.a++;
      if (!this.k)
      {
        this.j++;
        if (this.j >= this.f.length)
        {
          this.k = true;
          this.j = this.f.length - 1;
        }
      }
      return;
    }
    int count = 0;
    int previous = -1;
    while ((current != -1) && (count < this.a))
    {
      int id = this.f[current];
      if (id == variable.c)
      {
        this.h[current] = value;
        return;
      }
      if (id < variable.c) {
        previous = current;
      }
      current = this.g[current];
      count++;
    }
    int slot = this.j;
    if (this.k)
    {
      if (this.f[slot] != -1) {
        slot = this.f.length;
      }
    }
    else
    {
      slot++;
    }
    if ((slot >= this.f.length) && (this.a < this.f.length))
    {
      for (int index = 0; index < this.f.length; index++)
      {
        if (this.f[index] == -1)
        {
          slot = index;
          break;
        }
      }
    }
    if (slot >= this.f.length)
    {
      slot = this.f.length;
      this.d *= 2;
      this.k = false;
      this.j = slot - 1;
      this.h = Arrays.copyOf(this.h, this.d);
      this.f = Arrays.copyOf(this.f, this.d);
      this.g = Arrays.copyOf(this.g, this.d);
    }
    this.f[slot] = variable.c;
    this.h[slot] = value;
    if (previous != -1)
    {
      this.g[slot] = this.g[previous];
      this.g[previous] = slot;
    }
    else
    {
      this.g[slot] = this.i;
      this.i = slot;
    }
    variable.m++;
    variable.a(this.b);
    this.a++;
    if (!this.k) {
      this.j++;
    }
    // Unlike d, this also marks the arrays as filled once the entry count reaches capacity.
    if (this.a >= this.f.length) {
      this.k = true;
    }
    if (this.j >= this.f.length)
    {
      this.k = true;
      this.j = this.f.length - 1;
    }
  }
  
  @Override
  public final float i(i_2 variable, boolean removeFromRow)
  {
    if (this.e == variable) {
      this.e = null;
    }
    int current = this.i;
    if (current == -1) {
      return 0.0F;
    }
    int count = 0;
    int previous = -1;
    while ((current != -1) && (count < this.a))
    {
      if (this.f[current] == variable.c)
      {
        if (current == this.i) {
          this.i = this.g[current];
        } else {
          this.g[previous] = this.g[current];
        }
        if (removeFromRow) {
          variable.f(this.b);
        }
        variable.m--;
        this.a--;
        this.f[current] = -1;
        if (this.k) {
          this.j = current;
        }
        return this.h[current];
      }
      previous = current;
      current = this.g[current];
      count++;
    }
    return 0.0F;
  }
  
  @Override
  public float j(int index)
  {
    int current = this.i;
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      if (count == index) {
        return this.h[current];
      }
      current = this.g[current];
      count++;
    }
    return 0.0F;
  }
  
  @Override
  public String toString()
  {
    int current = this.i;
    String str = "";
    int count = 0;
    while ((current != -1) && (count < this.a))
    {
      str = str + " -> ";
      str = str + this.h[current] + " : ";
      str = str + this.c.d[this.f[current]];
      current = this.g[current];
      count++;
    }
    return str;
  }
}
