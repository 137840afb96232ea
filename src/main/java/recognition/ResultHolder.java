package recognition;

public interface ResultHolder {
    Object getResult();
}
